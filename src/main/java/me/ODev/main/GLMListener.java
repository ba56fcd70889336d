/*
 * Base class that gives each subclass a protected reference to the owning plugin.
 */
package me.ODev.main;

import org.bukkit.event.Listener;

public class GLMListener implements Listener 
{

	protected GloballyLocallyMade plugin;
	
	public GLMListener(GloballyLocallyMade pl) 
	{
		plugin = pl;
	}

}
