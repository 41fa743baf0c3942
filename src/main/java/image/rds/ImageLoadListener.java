/*
 * Reports each Glide load's outcome to ImageRequestTracker, using the model's URL as the record
 * key. A failure is unwrapped to its root GlideException and handled one of three ways: load-path
 * failures finish the record, 4xx HTTP errors are left unreported, and anything else completes the
 * record with a description. Only remote successes are reported. Both callbacks return false,
 * leaving Glide's own handling in place.
 */
package image.rds;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel;

import java.util.List;

import common.StringUtils;
import app.image.glide2.GlideErrorHelper;

public class ImageLoadListener implements RequestListener {
    /**
     * Appends each cause as ":message;" after the main message; "Load failed" with causes "a" and
     * "b" gives "Load failed:a;:b;".
     */
    public final String describeException(GlideException glideException) {
        if (glideException == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder().append(glideException.getMessage());
        List<Throwable> causes = glideException.getCauses();
        if (causes == null || causes.isEmpty()) {
            return stringBuilder.toString();
        }
        for (Throwable throwable : causes) {
            stringBuilder.append(":").append(throwable.getMessage()).append(";");
        }
        return stringBuilder.toString();
    }

    /**
     * Checks only the first cause, and a non-null argument must be a GlideException or the cast
     * fails. A status of 404 gives true, while 302 and 503 give false.
     */
    public final boolean isClientError(Throwable throwable) {
        boolean clientError = false;
        if (throwable == null) {
            return false;
        }
        List<Throwable> causes = ((GlideException) throwable).getCauses();
        if (causes == null || causes.isEmpty()) {
            return false;
        }
        if (!(causes.get(0) instanceof HttpException)) {
            return false;
        }
        if (((HttpException) causes.get(0)).getStatusCode() < 400 || ((HttpException) causes.get(0)).getStatusCode() >= 500) {
            clientError = false;
        } else {
            clientError = true;
        }
        return clientError;
    }

    public final boolean isLoadPathFailure(GlideException glideException) {
        if (glideException == null) {
            return false;
        }
        return glideException.getMessage().startsWith("Failed LoadPath{");
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        String url = null;
        if (model instanceof CustomImageSizeModel) {
            url = ((CustomImageSizeModel) model).getUrl();
        } else if (model instanceof String) {
            url = (String) model;
        }
        // Models that are neither CustomImageSizeModel nor String, or that yield an empty URL, are
        // not tracked.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        GlideException glideException = GlideErrorHelper.unwrapRootCause(e);
        if (isLoadPathFailure(glideException)) {
            // Passing preloadSuccess true sets step 2 and reports the record unless it is marked
            // reportImmediately.
            ImageRequestTracker.finishLoad(url, false, describeException(glideException), true);
        } else if (!isClientError(glideException)) {
            ImageRequestTracker.completeRequest(url, describeException(glideException));
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        String url = null;
        if (model instanceof CustomImageSizeModel) {
            url = ((CustomImageSizeModel) model).getUrl();
        } else if (model instanceof String) {
            url = (String) model;
        }
        // Sources other than REMOTE, such as disk or memory cache, are ignored. A remote load is
        // always reported, with step 0 and a summed totalCost.
        if (dataSource == DataSource.REMOTE) {
            ImageRequestTracker.finishLoad(url, false, null, false);
        }
        return false;
    }
}
