/*
 * Sort orders for units, each pairing a stored integer code with SQL ORDER BY text. Size orders
 * sort on referenceSize and name orders on nameLong.
 */
package net.valratro.unitconverter.database;

public enum UnitSort {
  SIZE_ASCENDING(0, "referenceSize ASC"),
  SIZE_DESCENDING(1, "referenceSize DESC"),
  NAME_ASCENDING(2, "nameLong ASC"),
  NAME_DESCENDING(3, "nameLong DESC");

  public static UnitSort fromCode(int sortCode) {
    switch (sortCode) {
      case 0: return SIZE_ASCENDING;
      case 1: return SIZE_DESCENDING;
      case 2: return NAME_ASCENDING;
      case 3: return NAME_DESCENDING;
      // Unknown codes fall back to SIZE_DESCENDING, whereas CategorySort falls back to name
      // ascending.
      default: return SIZE_DESCENDING;
    }
  }

  private final int code;
  private final String sqlClause;

  private UnitSort(int code, String sqlClause) {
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
