/*
 * Action carrying one VisitType to set, which equals compares by reference and toString prints.
 */
package app.conversation.state;

import visits.VisitType;

public final class SetVisitType extends Action {
    public final VisitType visitType;

    public SetVisitType(VisitType visitType) {
        this.visitType = visitType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetVisitType)) {
            return false;
        }
        return this.visitType == ((SetVisitType) obj).visitType;
    }

    public final int hashCode() {
        // Requires a non-null visitType; hashCode throws NullPointerException otherwise.
        return this.visitType.hashCode();
    }

    public final String toString() {
        return "SetVisitType(visitType=" + this.visitType + ")";
    }
}
