/*
 * Marks whether a table row is a section header or an ordinary row.
 */
package core.common.app.views.table.base.cells.rows.model;

/** The kinds of row of a settings-style table: a section header, or a row under it. */
public enum RowType {
    Header,
    Row
}
