/*
 * Level-filtered console logging. Each helper forwards to log with its own LogLevel, and a message
 * prints, prefixed with the level name, only when the configured level's number is at least that
 * level's number.
 */
package sk.garnorio.games.fruitpokeroriginal;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;

public class Log {

	/**
	 * The starting threshold comes from DebugHelper.LOGGING, which is OFF as shown.
	 */
	public static LogLevel level = DebugHelper.LOGGING;

	public static void error(String msg) {
		log(msg, LogLevel.ERROR);
	}

	public static void warn(String msg) {
		log(msg, LogLevel.WARN);
	}

	public static void info(String msg) {
		log(msg, LogLevel.INFO);
	}

	public static void debug(String msg) {
		log(msg, LogLevel.DEBUG);
	}

	public static void trace(String msg) {
		log(msg, LogLevel.TRACE);
	}

	private static void log(String msg, LogLevel logLvl) {
		if (level.level >= logLvl.level) {
			System.out.println(logLvl.name() + " " + msg);
		}
	}

}
