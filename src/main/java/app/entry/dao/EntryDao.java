package app.entry.dao;

/**
 * The entry DAO type; EntryDaoImpl holds the queries.
 */
public interface EntryDao {
}
