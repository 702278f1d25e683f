package fjyj.mvp.base;

/**
 * Stands in for the fjyj MVP library's MvpIncite: the marker for whatever receives a model's or presenter's results.
 */
public interface MvpIncite {
}
