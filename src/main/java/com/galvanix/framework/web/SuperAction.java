/*
 * Base Struts2 action that keeps the servlet request, response and session in public fields for
 * subclasses. Struts hands these over through the ServletRequestAware and ServletResponseAware
 * callbacks. It also builds a Page from the currentPage and pageSize request parameters. Subclass
 * code that reads page or session depends on setServletRequest having run first.
 */
package com.galvanix.framework.web;

import com.galvanix.framework.tools.StringUtil;
import com.opensymphony.xwork2.ActionSupport;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;

/**
 * 所有action的基础，主要用处是初始化三个通用web服务相关组件
 * <br> 1>request
 * <br> 2>response
 * <br> 3>分页Page
 */
public class SuperAction extends ActionSupport implements ServletRequestAware,ServletResponseAware {

    private static final long serialVersionUID = 1L;

    /**
     * 页面分页组件对象
     * */
    public Page page;
	/**
     * 当前Http Request对象
     * */
    public HttpServletRequest request;
	/**
     * 当前Http Response对象
     * */
	public HttpServletResponse response;
	/**
     * 当前Http Session对象
     * */
	public HttpSession session;
	
    public void setServletRequest(HttpServletRequest request) {
    	
    	this.request = request;
		// getSession() with no argument creates a session when the request has none, so session is
		// never left unset here.
		this.session=this.request.getSession();
        this.page = new Page();
        
        String _currentPage = request.getParameter("currentPage");
        
        String _pageSize = request.getParameter("pageSize");
        
        // Page 1 is used when the currentPage parameter is absent or empty.
        int currentPage = 1;
        if (!StringUtil.isEmpty(_currentPage)) {
        	// A non-numeric value makes parseInt throw NumberFormatException, and this setter does
        	// not catch it.
        	currentPage = Integer.parseInt(_currentPage);
        }
        
        if(!StringUtil.isEmpty(_pageSize)){
        	// page.size is only overwritten when pageSize is present; otherwise whatever new
        	// Page() set stays.
        	page.size = Integer.parseInt(_pageSize);
        }
        
        this.page.setCurrentPage(currentPage);
    }

	@Override
	public void setServletResponse(HttpServletResponse response) {
		this.response =response;
	}
   
 
}
