/*
 * Build tool (not app code), run by android-res.sh in Java's single-file mode:
 * `java -cp "target/jetifier/*" Jetify.java IN.aar OUT.aar` rewrites a library built on the old
 * Android support library onto androidx, with Jetifier's own mapping (jetifier-processor).
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        // config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // args[0] is the support-library AAR to read and args[1] the androidx AAR to write. With
        // fewer than two arguments this throws ArrayIndexOutOfBoundsException before anything is
        // written.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
