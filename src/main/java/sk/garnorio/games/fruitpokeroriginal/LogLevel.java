package sk.garnorio.games.fruitpokeroriginal;

/**
 * Log levels for Log. OFF has the lowest value, so a configured level prints every message whose
 * level value is at most its own.
 */
public enum LogLevel {
	OFF(0),
	ERROR(1),
	WARN(2),
	INFO(3),
	DEBUG(4),
	TRACE(5);

	public final int level;

	LogLevel(int level) {
		this.level = level;
	}
}
