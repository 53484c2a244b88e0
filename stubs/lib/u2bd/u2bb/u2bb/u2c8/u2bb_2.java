package u2bd.u2bb.u2bb.u2c8;

/**
 * 替身：FileDownloader（混淆名）的探测文件回调，只有本项目调用到的部分。
 */
public interface u2bb_2 {

    /**
     * 探测到新文件
     */
    void ʻ(String url, String fileName, String saveDir);

    /**
     * 探测到已存在的下载
     */
    void ʻ(String url);

    /**
     * 探测出错
     */
    void ʻ(String url, u2bc_2 failReason);
}
