/*
 * Shared int request and result codes and string extra keys used when picking, previewing and
 * passing pictures, choosing a site and recording video; at most six pictures may be picked.
 */
package com.milevex.ldnydfuz.madapter.minepage;

public class MainConstant {
	//跳转到相机和本地相册的请求码
	public static final int REQUEST_CODE_MAIN = 10;
	//查看大图的返回码
	public static final int RESULT_CODE_VIEW_IMG = 11;

	public static final int GET_SITE_NAME = 12;//选择地址

	public static final int GET_VIDEO_CODE = 66;//摄像

	//最大可以选取的图片张数
	public static final int MAX_SELECT_PIC_NUM = 6;
	//传入预览界面的已选中图片的本地绝对路径的集合键值
	public static final String IMG_LIST = "img_list";
	//当前点击要预览的图片在集合中所处的位置
	public static final String POSITION = "position";
	//传入底部展示的图片本地绝对路径的集合键值
	public static final String PIC_PATH = "pic_path";
}
