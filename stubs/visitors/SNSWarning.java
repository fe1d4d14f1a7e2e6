// Stand-in for kotlin-reflect's annotation argument visitor types (its internals under the app's names): AnnotationArgumentVisitor.
package visitors;

import literals.ClassLiteral;
import naming.Name;
import naming.PackageReference;

public interface SNSWarning {
    void visitEnd();

    void visitValue(Name name, Object value);

    void visitEnumEntry(Name name, PackageReference enumClass, Name entry);

    ArrayArgumentVisitor visitArray(Name name);

    SNSWarning visitAnnotation(PackageReference classId, Name name);

    void visitClassLiteral(Name name, ClassLiteral value);
}
