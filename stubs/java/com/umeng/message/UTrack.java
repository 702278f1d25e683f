package com.umeng.message;

/**
 * Stands in for Umeng push's UTrack: holds the callback type of alias calls.
 */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
