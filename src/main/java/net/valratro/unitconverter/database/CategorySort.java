/*
 * Sort orders for categories, each pairing a stored integer code with SQL ORDER BY text. fromCode
 * maps any code other than 3, such as 0, to NAME_ASCENDING.
 */
package net.valratro.unitconverter.database;

public enum CategorySort {
  NAME_ASCENDING(2, "name ASC"),
  NAME_DESCENDING(3, "name DESC");

  public static CategorySort fromCode(int sortCode) {
    switch (sortCode) {
      case 2: return NAME_ASCENDING;
      case 3: return NAME_DESCENDING;
      default: return NAME_ASCENDING;
    }
  }

  private final int code;
  private final String sqlClause;

  private CategorySort(int code, String sqlClause) {
    this.code = code;
    this.sqlClause = sqlClause;
  }

  public int getCode() {
    return code;
  }

  public String getSqlClause() {
    return sqlClause;
  }
}
