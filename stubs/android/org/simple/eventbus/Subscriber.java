// Stand-in for AndroidEventBus's Subscriber annotation (org.simple.eventbus; not served by any
// registry). Written from this project's callers: marks the methods EventBus.register looks for.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A one-parameter method with this annotation receives the events posted under its tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
