package com.h5g.math.util.beans.context;

/**
 * A player's context, carried from one spin to the next.
 */
public class Context {
	
	/**
	 * Every new context starts New and not final; Memory.updateMatrixContext() moves it to
	 * Updated.
	 */
	private State state = State.New;
	private boolean isFinal;
	
	/**
	 * @return Get the state of this context.
	 */
	public State getState() {
		return state;
	}
	
	/**
	 * @param state the state to set.
	 */
	public void setState(final State state) {
		this.state = state;
	}
	
	/**
	 * @return true if the context is back at its default.
	 */
	public boolean isFinal() {
		return isFinal;
	}
	
	/**
	 * @param isFinal the final flag to set.
	 */
	public void setFinal(final boolean isFinal) {
		this.isFinal = isFinal;
	}
	
}
