package fjyj.mvp.base;

/**
 * Stands in for the fjyj MVP library's CallFlag: the tag a request was sent with, so its result can be told apart.
 */
public class CallFlag {
    public final String flagString;

    public CallFlag(String flagString) {
        this.flagString = flagString;
    }
}
