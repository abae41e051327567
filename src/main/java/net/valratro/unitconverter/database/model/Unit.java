package net.valratro.unitconverter.database.model;

/**
 * Plain data holder for one unit row. String fields default to "" so that equals and hashCode can
 * call methods on them without null checks.
 */
public class Unit {

  /** -1 until the unit has been stored in the database. */
  private int rank = -1;

  /**
   * rank, not id, decides insert versus update in ContentProviderRepository.updateUnit, and rank
   * is the field set from the stored row id.
   */
  private int id = -1;
  private String name = "";
  private String displayName  = "";
  private int categoryId = -1;


  /** Example: mm (for millimeter). */
  private String symbol = "";
  
  private boolean visible = true;
  
  private boolean custom = false;
  
  /**
   * Indicates if this is the base unit for the category it belongs to
   */
  private boolean base = false;
  
  private boolean favorite = false;
  
  private String notes = "";
  
  private int sortOrder = 1;

  public Unit() {}
  
  /**
   * Initializes with given id
   */
  public Unit(int id) {
    this.id = id;
  }

  /**
   * An empty displayName falls back to name, so displayName is never empty when name is not.
   * displayName must be non-null, or isEmpty throws.
   */
  public Unit(int id, int categoryId, int sortOrder, String name, String displayName, String symbol, int rank) {
    this.id = id;
    this.categoryId = categoryId;
    this.sortOrder = sortOrder;
    this.name = name;
    this.displayName = displayName.isEmpty() ? name : displayName;
    this.symbol = symbol;
    this.rank = rank;
  }

  /**
   * Leaves rank at -1, so the unit counts as not yet stored.
   */
  public Unit(int id, int categoryId, int sortOrder, String name, String displayName, String symbol) {
    this(id, categoryId, sortOrder, name, displayName, symbol, -1);
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }
  
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public String getSymbol() {
    return symbol;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }
  
  /**
   * @return indicates if this is the base unit for the category it
   *         belongs to
   */
  public boolean isBase() {
    return base;
  }
  
  public void setBase(boolean isCharacteristicUnit) {
    this.base = isCharacteristicUnit;
  }

  /**
   * Returns this so calls can be chained, unlike the other setters.
   */
  public Unit setVisible(boolean show) {
    this.visible = show;
    return this;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setCustom(boolean custom) {
    this.custom = custom;
  }

  public boolean isCustom() {
    return custom;
  }

  public void setFavorite(boolean isFavorite) {
    this.favorite = isFavorite;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public int getSortOrder() {
    return sortOrder;
  }
  
  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }
  
  /**
   * Every field takes part, so name, displayName, symbol and notes must stay non-null. A null set
   * through a setter makes this throw.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Unit unit = (Unit) o;
    return id == unit.id && rank == unit.rank && base == unit.base
        && custom == unit.custom
        && favorite == unit.favorite
        && visible == unit.visible
        && categoryId == unit.categoryId
        && symbol.equals(unit.symbol)
        && name.equals(unit.name)
        && displayName.equals(unit.displayName)
        && notes.equals(unit.notes)
        && sortOrder == unit.sortOrder;

  }

  @Override
  public int hashCode() {
    int result = rank;
    result = 31 * result + id;
    result = 31 * result + name.hashCode();
    result = 31 * result + displayName.hashCode();
    result = 31 * result + categoryId;
    result = 31 * result + symbol.hashCode();
    result = 31 * result + (base ? 1 : 0);
    result = 31 * result + (visible ? 1 : 0);
    result = 31 * result + (custom ? 1 : 0);
    result = 31 * result + (favorite ? 1 : 0);
    result = 31 * result + notes.hashCode();
    result = 31 * result + sortOrder;
    return result;
  }
}
