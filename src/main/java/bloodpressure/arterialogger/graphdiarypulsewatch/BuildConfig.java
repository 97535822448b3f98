package bloodpressure.arterialogger.graphdiarypulsewatch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
