// Stand-in (stubs/) for Forge 43: an event on a bus. Not Forge's code.
package net.minecraftforge.eventbus.api;

public class Event {
}
