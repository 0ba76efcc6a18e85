/*
 * Maps the category table to Category objects. Reads run through Rows, with read building one
 * Category per row. Inserts go through an adapter whose SQL stores an id of 0 as NULL.
 */
package app.entry.dao;

import android.database.Cursor;

import app.feed.model.Category;

import b.x.c_2;
import b.x.q;
import b.x.s;
import b.z.a.f_2;

import java.util.List;

/**
 * Reads and inserts rows of the category table.
 */
public class CategoryDao {
    public final q db;
    public final c_2<Category> insertionAdapter;

    public CategoryDao(q db) {
        this.db = db;
        this.insertionAdapter = new c_2<Category>(db) {
            @Override
            protected String c() {
                // OR ABORT means a constraint conflict stops this statement with an error and
                // undoes its changes rather than replacing a row.
                return "INSERT OR ABORT INTO `category` (`id`,`title`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void a(f_2 statement, Category category) {
                statement.a(1, category.id);
                // Category.name is stored in the title column, and read maps it back from the same
                // column.
                EntryInsertAdapter.bindText(statement, 2, category.name);
            }
        };
    }

    public Category getById(int id) {
        s query = s.a("SELECT * FROM category WHERE id = ?", 1);
        query.a(1, id);
        return Rows.first(db, query, CategoryDao::read);
    }

    /**
     * Ordering by id keeps the list in the same order across calls.
     */
    public List<Category> getAll() {
        return Rows.all(db, s.a("SELECT * FROM category ORDER BY id", 0), CategoryDao::read);
    }

    /** Inserts the categories in order; the caller holds the transaction. */
    public void insertAll(List<Category> categories) {
        insertionAdapter.b(categories);
    }

    private static Category read(Cursor cursor) {
        Category category = new Category();
        category.id = Rows.integer(cursor, "id");
        category.name = Rows.text(cursor, "title");
        return category;
    }
}
