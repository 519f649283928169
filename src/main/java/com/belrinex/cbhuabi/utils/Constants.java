package com.belrinex.cbhuabi.utils;

// 接口地址
public class Constants {

	// 本地服务器
	public static final String BASE = "http://10.0.2.2:8080";

	// 正式地址
	public static final String BASE_URL = "https://rest.service.example/rest/app/api/";

	// 随机获取画笔文章列表接口
	public static final String ARTICLE_LIST = "https://rest.service.example/rest/app/api/article/getRadomList";

	// 获取画笔文章详情接口
	public static final String ARTICLE_DETAIL = "https://rest.service.example/rest/app/api/article/detail";

	// 联系我们的url
	public static final String CONTACT_US_URL = "https://www.company.example/contact.html";

	// 随机获取单条视频接口
	public static final String VIDEO_GETRADOMSINGLE = "https://rest.service.example/rest/app/api/video/getRadomSingle";




}
