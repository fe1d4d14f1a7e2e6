// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor under the app's name.
package metadata;

import names.ClassReference;
import names.SimpleName;
import values.ClassLiteral;

/**
 * Callbacks per annotation argument kind: value, array, annotation, enum, class literal.
 */
public interface ArgumentVisitor {
    void visitArgument(SimpleName name, Object value);

    ArrayArgumentVisitor visitArray(SimpleName name);

    ArgumentVisitor visitAnnotation(ClassReference classId, SimpleName name);

    void visitEnumValue(SimpleName name, ClassReference enumClassId, SimpleName enumEntryName);

    void visitClassLiteral(SimpleName name, ClassLiteral value);

    void visitEnd();
}
