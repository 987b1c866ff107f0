/*
 * A class-level marker kept at run time, so the table name can be read from the bean class by
 * reflection when rows are read or written.
 */
package core.db.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a bean class to the SQLite table of this name (empty: the class's simple name in lower case).
 * Read by common.data.orm.dao.BeanDao and app.db.schema.SchemaHelper.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String name() default "";
}
