/*
 * Abstract result that exposes messages, participants and copy, with static helpers. buildList
 * runs a body on a ListBuilder and returns a copy of its items, and two checks classify HTTP
 * errors.
 */
package app.conversation.state;

import java.util.List;

import http.HttpException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class ConversationResult {
    public static final String[] SUPPORTED_IMAGE_TYPES = {"image/jpeg", "image/png", "image/gif", "image/jpg", "image/webp", "image/svg+xml"};

    public static final List buildList(Function1 body) {
        return CollectionsKt.toList(new ListBuilder(body).items);
    }

    public static final boolean isForbidden(Throwable error) {
        // True only for an HttpException whose code is 403; any other throwable, or null, gives
        // false.
        return (error instanceof HttpException) && ((HttpException) error).code == 403;
    }

    public static final boolean isUnauthorized(Throwable error) {
        return (error instanceof HttpException) && ((HttpException) error).code == 401;
    }

    public abstract ConversationResult copy();

    public abstract List getMessages();

    public abstract List getParticipants();
}
