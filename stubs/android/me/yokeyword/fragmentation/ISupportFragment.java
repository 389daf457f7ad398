// Stand-in for Fragmentation's ISupportFragment: the type SupportActivity loads, shows and finds.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
