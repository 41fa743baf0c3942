/*
 * Glide decoder that passes a File through unchanged: it claims every input, ignores the requested
 * size and options, and wraps the file in a FileResource. The overridden decode and handles only
 * delegate to decodeFile and handlesFile.
 */
package jalnetec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File> {
    public Resource<File> decodeFile(File file, int width, int height, Options options) {
        MethodTracer.i(98589);
        FileResource fileResource = new FileResource(file);
        MethodTracer.o(98589);
        return fileResource;
    }

    public boolean handlesFile(File file, Options options) {
        // No check of content or extension is made, so any File input is accepted.
        return true;
    }

    @Override
    public Resource<File> decode(File file, int width, int height, Options options) {
        MethodTracer.i(98590);
        Resource<File> decodeFile = decodeFile(file, width, height, options);
        MethodTracer.o(98590);
        return decodeFile;
    }

    @Override
    public boolean handles(File file, Options options) {
        MethodTracer.i(98591);
        boolean handlesFile = handlesFile(file, options);
        MethodTracer.o(98591);
        return handlesFile;
    }
}
