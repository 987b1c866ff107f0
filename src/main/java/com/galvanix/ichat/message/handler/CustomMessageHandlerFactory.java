/*
 * Picks a handler for each incoming message type by looking the type up as a key in the
 * handler.properties resource, creating the named class by reflection and caching it per type.
 * getFactory builds one shared instance on first call, and its constructor loads the properties,
 * so lookups depend on that load. handle is the entry point: it resolves the handler for the
 * message's type and passes it the transformed message.
 */
package com.galvanix.ichat.message.handler;

import android.content.Context;

import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.ichat.util.MessageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class CustomMessageHandlerFactory
{
	private HashMap<String,CustomMessageHandler> parsers = new HashMap<String,CustomMessageHandler>();
	private Properties properties = new Properties();
	
	private static CustomMessageHandlerFactory factory;
	
	private CustomMessageHandlerFactory()
	{
		InputStream in =CustomMessageHandlerFactory.class.getResourceAsStream("/assets/handler.properties");
		try 
		{
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static CustomMessageHandlerFactory getFactory()
	{
		if(factory == null)
		{
			factory = new CustomMessageHandlerFactory();
		}
		return factory;
	}

	public CustomMessageHandler getMessageHandler(String type)
	{
		// If creation fails, or the type has no property entry, nothing is cached, null is
		// returned, and creation is tried again on the next call.
		if(parsers != null && parsers.get(type) == null)
		{
			try {
				parsers.put(type, (CustomMessageHandler) Class.forName(properties.getProperty(type)).newInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return parsers.get(type);
	}
	
	public void handle(Context context,Message message)
	{
		CustomMessageHandler handler = getMessageHandler(message.getType());
		if(handler == null)
		{
			return;
		}
		handler.handle(context, MessageUtil.transform(message));
	}
	
}
