package com.evnebex.quicknote.model;

//one row of table mynote
public class Note {
	int ids;
	String title;
	String content;
	String time;
	String folder;
	String originalFolder;
	int markable;
	
	public Note(int ids, String title, String content, String time, String folder,
			String originalFolder, int markable) {
		this(title, content, time, folder, originalFolder, markable);
		this.ids = ids;
	}
	
	public Note(String title, String content, String time, String folder,
			String originalFolder, int markable) {
		this.title = title;
		this.content = content;
		this.time = time;
		this.folder = folder;
		this.originalFolder = originalFolder;
		this.markable = markable;
	}
	
	public Note(String content, int markable) {
		this.content = content;
		this.markable = markable;
	}
	
	//time is create_time or modify_time, as the query read it
	public Note(int ids, String title, String time, int markable) {
		this.ids = ids;
		this.title = title;
		this.time = time;
		this.markable = markable;
	}
	
	public int getId() {
		return ids;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getTime() {
		return time;
	}
	
	public String getFolder() {
		return folder;
	}
	
	public String getOriginalFolder() {
		return originalFolder;
	}
	
	public int getMarkable() {
		return markable;
	}
}
