package sk.garnorio.games.fruitpokeroriginal;

public final class R {

  private R() {}

  /**
   * Resource <code>drawable</code> type definitions.
   */
  public static final class drawable {
    public static final int ic_launcher = 0x7F010000;
    public static final int ic_stat_notify_icon = 0x7F010001;

    private drawable() {}

  }
  /**
   * Resource <code>string</code> type definitions.
   */
  public static final class string {
    public static final int app_name = 0x7F020000;

    private string() {}

  }
  /**
   * Resource <code>style</code> type definitions.
   */
  public static final class style {
    public static final int GdxTheme = 0x7F030000;
    public static final int Theme_PlayCore_Transparent = 0x7F030001;

    private style() {}

  }

}
