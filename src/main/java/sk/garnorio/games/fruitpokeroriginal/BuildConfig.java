package sk.garnorio.games.fruitpokeroriginal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "sk.garnorio.games.fruitpokeroriginal";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.7.11";
  public static final int VERSION_CODE = 11;
}
