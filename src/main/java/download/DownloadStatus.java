/*
 * Mutable holder for the state of one download, identified by tag: a status code, a time, total
 * length, bytes finished, a percentage, range support, a failure and a listener. Setters store
 * values with no checks, and toString joins every field into one string for logging.
 */
package download;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;

/**
 * 下载状态
 */
public class DownloadStatus {

	public String tag;

	public int status;

	public long time;

	public long length;

	/**
	 * Set independently of length, so the two stay consistent only if the caller updates both.
	 */
	public long finished;

	/**
	 * Stored as given, not computed from finished and length.
	 */
	public int  percent;

	public boolean acceptRanges;

	public DownloadException exception;

	public DownloadListener callBack;


	public DownloadListener getCallBack() {
		return callBack;
	}

	/**
	 * Returns the stored DownloadException under the wider Exception type.
	 */
	public Exception getException() {
		return exception;
	}

	public long getFinished() {
		return finished;
	}

	public long getLength() {
		return length;
	}

	public int getPercent() {
		return percent;
	}

	public int getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public boolean isAcceptRanges() {
		return acceptRanges;
	}

	public void setAcceptRanges(boolean acceptRanges) {
		this.acceptRanges = acceptRanges;
	}

	public void setCallBack(DownloadListener callBack) {
		this.callBack = callBack;
	}

	public void setException(DownloadException exception) {
		this.exception = exception;
	}

	public void setFinished(long finished) {
		this.finished = finished;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * The time field has this setter but no getter; readers use the public field directly.
	 */
	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		MethodTracer.i(90466);
		String text = "DownloadStatus{"
				+ "tag=" + tag
				+ "status=" + status
				+ ", time=" + time
				+ ", length=" + length
				+ ", finished=" + finished
				+ ", percent=" + percent
				+ ", acceptRanges=" + acceptRanges
				+ ", exception=" + exception
				+ ", callBack=" + callBack
				+ '}';
		MethodTracer.o(90466);
		return text;
	}
}
