/*
 * Kept at run time and allowed on fields only, so reflection over a bean's declared fields finds
 * the key field and the column name it maps to.
 */
package core.db.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the bean field stored in the table's primary key column of this name (empty: the field name).
 * Read by common.data.orm.dao.BeanDao and app.db.schema.SchemaHelper.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
	String name() default "";
}
