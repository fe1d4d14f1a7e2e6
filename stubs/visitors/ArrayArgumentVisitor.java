// Stand-in for kotlin-reflect's annotation argument visitor types (its internals under the app's names): AnnotationArrayArgumentVisitor.
package visitors;

public interface ArrayArgumentVisitor {
}
