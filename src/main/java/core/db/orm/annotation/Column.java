/*
 * Kept at run time so reflection can read it from a field; a non-empty name replaces the field's
 * name as the column name.
 */
package core.db.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a bean field to the table column of this name (empty: the field name).
 * Read by common.data.orm.dao.BeanDao and app.db.schema.SchemaHelper.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String name() default "";
}
