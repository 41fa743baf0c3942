/*
 * Turns upload progress notifications into JSON events posted through the RDS agent. Three
 * EventBus subscribers, for MetricRecord, EventRecord and SegmentRecord, each hand their work to
 * the background executor, read the upload id from the record and post one event. The result-check
 * and async handlers then build an UploadRecord and pass it to postUploadEnd, which posts an end
 * event in a further background task. All handlers share the two per-upload maps filled by
 * getTransactionId. A failure while building or posting is logged and reported through
 * postErrorEvent rather than propagated.
 */
package upload.monitor;

import androidx.collection.LongSparseArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.IdGenerator;
import app.common.Logger2;

import records.EventRecord;
import records.MetricRecord;
import records.SegmentRecord;
import records.UploadRecord;

public class UploadReporter {

    /**
     * Created when the class loads, so getInstance needs no lazy setup.
     */
    public static UploadReporter instance = new UploadReporter();

    /**
     * Maps an upload id to its transaction id; lookups default to 0, so a stored 0 reads the same
     * as a missing key.
     */
    public LongSparseArray<Long> transactionIds = new LongSparseArray<>();
    /**
     * Maps an upload id to the wall-clock millis when it first got a transaction id; every cost
     * value is measured from this.
     */
    public LongSparseArray<Long> startTimes = new LongSparseArray<>();

    public static UploadReporter getInstance() {
        return instance;
    }

    /**
     * The first call for an id generates a transaction id and records the current time as the
     * start; later calls return the stored id and leave the start time alone. Each handler calls
     * this before it checks startTimes, so that check finds an entry, and cost counts from
     * whichever event first touched the id. On that first event, cost is close to 0.
     */
    public long getTransactionId(long uploadId) {
        MethodTracer.i(73233);
        long transactionId = transactionIds.get(uploadId, 0L);
        if (transactionId == 0) {
            transactionId = IdGenerator.nextId();
            transactionIds.put(uploadId, transactionId);
            startTimes.put(uploadId, System.currentTimeMillis());
        }
        MethodTracer.o(73233);
        return transactionId;
    }

    /**
     * Runs on the calling thread and catches any Exception itself, so the handlers can call it
     * from their catch blocks; a null errMsg removes the key rather than storing a value.
     */
    public final void postErrorEvent(String eventId, String errMsg) {
        MethodTracer.i(73232);
        try {
            JSONObject o = new JSONObject();
            o.put("eventId", eventId);
            o.put("errMsg", errMsg);
            RdsAgentFactory.getRdsAgent().postEvent(AppContextHolder.getContext(), "EVENT_ERROR_EVENT_EXPECTION", o.toString(), 0);
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(73232);
    }

    public final void postUploadEnd(final UploadRecord record) {
        MethodTracer.i(73231);
        // The work is queued on the background executor, so this returns before the event is built
        // or posted.
        ThreadExecutor.BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(73227);
                JSONObject o = new JSONObject();
                try {
                    o.put("transactionId", getTransactionId(record.getUploadId()));
                    o.put("uploadId", String.valueOf(record.getUploadId()));
                    o.put("type", record.getType());
                    o.put("errType", record.getErrType());
                    o.put("errCode", record.getErrCode());
                    o.put("rCode", record.getRCode());
                    if (startTimes.containsKey(record.getUploadId())) {
                        long cost = System.currentTimeMillis() - startTimes.get(record.getUploadId());
                        o.put("cost", cost);
                        long startSize = record.getSize();
                        // Speed is integer size per millisecond of cost; for example, size 10000
                        // with cost 250 gives 40. The check avoids the ArithmeticException that
                        // long division by zero throws when both times fall in the same
                        // millisecond.
                        if (cost > 0) {
                            o.put("speed", startSize / cost);
                        }
                    }
                    RdsAgentFactory.getRdsAgent().postEvent(AppContextHolder.getContext(), "EVENT_SUPPORT_UPLOAD_END", o.toString(), 0);
                } catch (Exception e) {
                    Logger2.d(e);
                    postErrorEvent("EVENT_SUPPORT_UPLOAD_END", e.getMessage());
                }
                MethodTracer.o(73227);
            }
        });
        MethodTracer.o(73231);
    }

    /**
     * Handles a MetricRecord whose row id serves as the upload id. Level is sent only when
     * positive and count only when non-negative, so a count of -1 leaves rCode out.
     */
    @Subscribe
    public void receiveUpliadResultCheck(final MetricRecord record) {
        MethodTracer.i(73230);
        ThreadExecutor.BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(73226);
                JSONObject o = new JSONObject();
                try {
                    o.put("transactionId", getTransactionId(record.getRowId()));
                    o.put("uploadId", String.valueOf(record.getRowId()));
                    o.put("errType", record.getType());
                    o.put("errCode", record.getGroup());
                    o.put("errMsg", record.getLabel());
                    if (record.getLevel() > 0) {
                        o.put("ASCost", record.getLevel());
                    }
                    if (record.getCount() >= 0) {
                        o.put("rCode", record.getCount());
                    }
                    RdsAgentFactory.getRdsAgent().postEvent(AppContextHolder.getContext(), "EVENT_SUPPORT_UPLOAD_RESULT_CHECK", o.toString(), 0);

                    // Every count except 1 and 5, negative ones included, also produces an end
                    // event; counts 1 and 5 post only the check.
                    if (record.getCount() != 1 && record.getCount() != 5) {
                        UploadRecord uploadRecord=new UploadRecord(record.getRowId(),getTransactionId(record.getRowId()),1,record.getType(),
                        record.getGroup(),record.getCount(),record.getTime());
                        UploadReporter.this.postUploadEnd(uploadRecord);
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                    postErrorEvent("EVENT_SUPPORT_UPLOAD_RESULT_CHECK", e.getMessage());
                }
                MethodTracer.o(73226);
            }
        });
        MethodTracer.o(73230);
    }


    /**
     * Handles an EventRecord keyed by its row id. A null name marks an ordinary result: its type,
     * subtype, payload, code and status are copied, and a negative code or status is left out. A
     * non-null name is sent alone as exceptionMsg. Unlike the result check, this handler always
     * posts an end event afterwards.
     */
    @Subscribe
    public void receiveUploadAsync(final EventRecord record) {
        MethodTracer.i(73228);
        ThreadExecutor.BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(73224);
                JSONObject o = new JSONObject();
                try {
                    o.put("transactionId", getTransactionId(record.getRowId()));
                    o.put("uploadId", String.valueOf(record.getRowId()));
                    o.put("eTime", System.currentTimeMillis());
                    if (record.getFlags() > 0) {
                        o.put("ASCost", record.getFlags());
                    }
                    if (record.getName() == null) {
                        o.put("errType", record.getType());
                        o.put("errCode", record.getSubType());
                        o.put("errMsg", record.getPayload());
                        if (record.getCode() >= 0) {
                            o.put("flag", record.getCode());
                        }
                        if (record.getStatus() >= 0) {
                            o.put("rCode", record.getStatus());
                        }
                    } else {
                        o.put("exceptionMsg", record.getName());
                    }
                    if (startTimes.containsKey(record.getRowId())) {
                        o.put("cost", System.currentTimeMillis() - startTimes.get(record.getRowId()));
                    }
                    RdsAgentFactory.getRdsAgent().postEvent(AppContextHolder.getContext(), "EVENT_SUPPORT_UPLOAD_ASYNC", o.toString(), 0);
                    // Built from the record even after the name branch, so the end event still
                    // carries the record's type, subtype and status.
                    UploadRecord uploadRecord = new UploadRecord(record.getRowId(), UploadReporter.this
                            .getTransactionId(record.getRowId()), 0, record.getType(), record.getSubType(), record.getStatus(), record.getDuration());
                    postUploadEnd(uploadRecord);
                } catch (Exception e) {
                    Logger2.d(e);
                    postErrorEvent("EVENT_SUPPORT_UPLOAD_ASYNC", e.getMessage());
                }
                MethodTracer.o(73224);
            }
        });
        MethodTracer.o(73228);
    }

    /**
     * Handles a SegmentRecord, using its offset as the upload id and its path as errMsg. Cost and
     * speed are computed as in postUploadEnd, but no end event follows.
     */
    @Subscribe
    public void receiveUploadComplete(final SegmentRecord record) {
        MethodTracer.i(73229);
        ThreadExecutor.BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(73225);
                JSONObject o = new JSONObject();
                try {
                    o.put("transactionId", getTransactionId(record.getOffset()));
                    o.put("uploadId", String.valueOf(record.getOffset()));
                    o.put("eTime", System.currentTimeMillis());
                    o.put("errMsg", record.getPath());
                    if (startTimes.containsKey(record.getOffset())) {
                        long cost = System.currentTimeMillis() - startTimes.get(record.getOffset());
                        o.put("cost", cost);
                        long startSize = record.getSize();
                        if (cost > 0) {
                            o.put("speed", startSize / cost);
                        }
                    }
                    RdsAgentFactory.getRdsAgent().postEvent(AppContextHolder.getContext(), "EVENT_SUPPORT_UPLOAD_CALLBACK", o.toString(), 0);
                } catch (Exception e) {
                    Logger2.d(e);
                    postErrorEvent("EVENT_SUPPORT_UPLOAD_CALLBACK", e.getMessage());
                }
                MethodTracer.o(73225);
            }
        });
        MethodTracer.o(73229);
    }
}
