/*
 * ConversationAction wrapping one VisitType, which equals compares by reference and toString
 * prints.
 */
package app.conversation.state;

import visits.VisitType;

public final class GetVisitType extends ConversationAction {
    public final VisitType visitType;

    public GetVisitType(VisitType visitType) {
        this.visitType = visitType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetVisitType)) {
            return false;
        }
        return this.visitType == ((GetVisitType) obj).visitType;
    }

    public final int hashCode() {
        // Requires a non-null visitType; a null one makes hashCode throw NullPointerException.
        return this.visitType.hashCode();
    }

    public final String toString() {
        return "GetVisitType(visitType=" + this.visitType + ")";
    }
}
