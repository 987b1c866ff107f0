/*
 * Takes a GroupMember through a full BeanDao round trip on an in-memory database: insert, query by
 * a field map, update, a raw-SQL count, then delete by id. The id lookups use the value in gid,
 * and the count names niudai_groupMember, so the test also fixes the bean's key and table name.
 */
package common.data.orm.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.galvanix.ichat.bean.GroupMember;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeanDaoTest {

	@Test
	public void insertsQueriesUpdatesAndDeletesAnnotatedBean() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		// No table exists yet on this fresh database, so the insert below works only if BeanDao
		// creates the table from the class.
		BeanDao<GroupMember> dao = new BeanDao<GroupMember>(GroupMember.class, db);

		GroupMember member = new GroupMember();
		member.gid = "m1";
		member.groupid = "g1";
		member.usercustomerid = "u1";
		member.usertype = "0";
		dao.insert(member);

		HashMap<String, String> where = new HashMap<String, String>();
		where.put("groupid", "g1");
		List<GroupMember> found = dao.queryByFields(where);
		assertEquals(1, found.size());
		assertEquals("u1", found.get(0).usercustomerid);

		member.usertype = "2";
		// The count of 1 below shows that update replaced the row rather than adding a second one.
		dao.update(member);
		assertEquals("2", dao.queryById("m1").usertype);
		assertEquals(1, dao.queryCount("SELECT COUNT(*) FROM niudai_groupMember where usertype=?", new String[] { "2" }));

		dao.deleteById("m1");
		// After deleteById, queryById gives null rather than an empty bean.
		assertNull(dao.queryById("m1"));
		db.close();
	}
}
