package u2bd.u2bb.u2bb.u2c8;

/**
 * 替身：FileDownloader（混淆名）的探测失败原因。
 */
public final class u2bc_2 extends Exception {

    public u2bc_2(Throwable cause) {
        super(cause);
    }
}
