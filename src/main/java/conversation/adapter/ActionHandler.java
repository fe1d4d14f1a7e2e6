package conversation.adapter;

import kotlin.jvm.functions.Function1;

/** Takes a uri tapped in a message. */
public interface ActionHandler extends Function1 {
}
