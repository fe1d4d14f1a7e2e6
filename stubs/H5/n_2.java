// Stands in for a library value under a shortened name (unsure which): what EmitHandler kind 2 stores
// in H5.F_2. Only the type is named.
package H5;

public class n_2 {
}
