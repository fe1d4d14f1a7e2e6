package listeners;

import kotlin.jvm.functions.Function1;

/** Takes the uri of a tapped file. */
public interface ActionListener extends Function1 {
}
