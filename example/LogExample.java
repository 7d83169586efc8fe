/*
 * Logs two messages, one after the other, under the name LogExample through LoggerUtil.
 */
import webservice.log.LoggerUtil;

// 示例：写两条日志到 WISLOG/<日期>/LogExample.txt
public class LogExample {
	public static void main(String[] args) {
		LoggerUtil.writeLoggMessage("LogExample", "first entry");
		LoggerUtil.writeLoggMessage("LogExample", "second entry");
	}
}
