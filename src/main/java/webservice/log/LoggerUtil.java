package webservice.log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoggerUtil {

	/**
	 * 记录日志
	 * 
	 * @param className     日志文件名
	 * @param logInfo       日志内容
	 */
	public static void writeLoggMessage(String className , String logInfo)
	{
		try
		{
			logInfo = formatToDate() + " →→→ " + logInfo + "\r\n\r\n";
			
			//定位日志输出目录
			String path=new File(Thread.currentThread().getContextClassLoader().getResource("").toURI()).getPath();  
			// The decoded local path is cut before the last "wis", so
			// "D:\tomcat\webapps\wis\WEB-INF\classes" becomes "D:\tomcat\webapps\". If "wis" is
			// absent, substring throws.
			path=path.substring(0, path.lastIndexOf("wis"));
			String logdir=path+"WISLOG/"+formatDate();
			// The path is already decoded; this only turns a literal %20 into a space.
			logdir=xmlTransMe(logdir);
			String logpath=logdir+"/"+className+".txt";
			logpath=xmlTransMe(logpath);
			
			File file = new File(logdir);  
	        if (!file.exists()) {  
	            //如果文件夹不存在，则创建文件夹  
	            file.mkdirs();  
	        }  
	        
	        //创建日志文件
	        File fpath = new File(logpath);  
	        fpath.createNewFile();  
	        
			//写入日志
			FileWriter   writer   =   new   FileWriter(logpath,true);
			writer.write(logInfo);                                  
			writer.flush();   
			writer.close();
		}
		catch(Exception ex)
		{
			// Any failure only prints a message, and the entry is lost.
			System.out.println("记录日志出错："+ex.getMessage());
		}
	}


	public static String xmlTransMe(String str)//转码
	{
		if(str==null) { str="";return "";}
		String tempStr=repleceString(str,"%20"," ");//转空格				
		return tempStr;
	}
	
	/**
	 * Replaces every non-overlapping match from left to right. source must be non-empty, or the
	 * loop never ends.
	 */
	public static String repleceString(String str,String source,String dest)
	{
		String tempStr=str;
		int pos=0;
		String tempStr2="";
		while(true)
		{
			pos=tempStr.indexOf(source);
			if(pos>-1)
			{
				tempStr2=tempStr2+tempStr.substring(0, pos);
				tempStr2=tempStr2+dest;
				tempStr=tempStr.substring(pos+source.length(),tempStr.length());
			}
			else
			{											
				break;
			}
		}
		tempStr2=tempStr2+tempStr;
		return tempStr2;
	}
	
    private static String formatDate(){
        Date date=new Date();
		// Starts a new log folder each day.
		SimpleDateFormat si=new SimpleDateFormat("yyyy年MM月dd日");
		String current_time=si.format(date);
		return current_time;
    }
    
    private static String formatToDate(){
        Date date=new Date();
		SimpleDateFormat si=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String current_time=si.format(date);
		return current_time;
    }
}
