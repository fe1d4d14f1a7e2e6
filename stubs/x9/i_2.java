// Stands in for kotlinx-coroutines' Flow under a shortened name.
package x9;

public interface i_2 extends kotlinx.coroutines.flow.Flow {
}
