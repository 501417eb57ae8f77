// Stands in for R8's name of Compose foundation's ColumnMeasurePolicy (what r.s_2.a gives; the
// stand-in's column and row policies implement it).
package r;

public interface t_2 extends s0.F_2 {
}
