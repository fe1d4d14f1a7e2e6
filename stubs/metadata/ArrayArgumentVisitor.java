// Stand-in for kotlin-reflect's AnnotationArrayArgumentVisitor under the app's name: a type.
package metadata;

public interface ArrayArgumentVisitor {
}
