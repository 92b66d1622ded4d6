package com.ixteno.xpal;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric as the app's host. Smack reads XMPP with the JDK's StAX parser here (Android would use XPP),
 * whose QName comes from the JDK: the sandbox must take javax.xml.namespace from there too, not from android-all.
 */
public class XpalTestRunner extends RobolectricTestRunner {
    public XpalTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("javax.xml.namespace.").build();
    }
}
