/*
 * Emits an increasing count on its single output port from a background thread that sleeps for the
 * current delay between messages, with the delay never below 200 ms. start() launches the thread,
 * stop() clears the timer field so the loop exits, and destroy() stops the thread at once.
 * Optional reset and set-delay input ports are created on demand through setDeployPorts and
 * recorded as role codes by getDeployPorts. The count is shared between the timer thread and the
 * reset path, and is guarded by locking on this.
 */
package com.sun.jpro.vj.components.timer;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.BasicToLongInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.LongToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

public class VJTimer extends VJComponent implements Runnable {

	private static final long serialVersionUID = 68119948925378153L;

	/**
	 * Role indices: OUTPUT_PORT indexes both ports and myPorts, while the other two index only
	 * myPorts and are also the codes kept in dynamicPorts.
	 */
	final static int OUTPUT_PORT	= 0;
	final static int RESET_PULSE_PORT	= 1;
	final static int SET_DELAY_PORT	= 2;

	final static int MAX_PORTS	= SET_DELAY_PORT +1;
	/**
	 * One slot per role; the input slots stay null until setDeployPorts creates those ports, and
	 * receiveMessage and getDeployPorts match ports by identity against these slots.
	 */
	VJPort [] myPorts = new VJPort[MAX_PORTS];
	int [] dynamicPorts;

 
	// Transitional components need to have the following field set
	private static final boolean TRANSITIONAL = true;
	
	/**
	 * Minimum delay in milliseconds; smaller values are raised or rejected by the setters.
	 */
	final static long MIN_DELAY = 200;
	
	VJPort[] ports;
	long delay = 1000;
    transient long count;

    /**
     * that is the thread used by this bean.
     */
    transient volatile Thread timer;
    
    public VJTimer() {
        setTransitional(TRANSITIONAL);

        // Holds only the static output port; input ports are registered later through
        // addDynamicPort.
        ports = new VJPort[1]; // Only one output port for this.

    }

	    /**
	     * Creates the output port and registers it as the only static port; on failure the error
	     * is logged and the component has no registered ports.
	     */
	    public void VJComponentInit(String nm)
	    {
			 try{
				ports[OUTPUT_PORT] = new VJPort (this, new LongToBasicOutputTransfer());
				myPorts[OUTPUT_PORT] = ports[OUTPUT_PORT];

				super.VJComponentInit(null, ports, null);
			}catch(Exception e){
				ConsoleWarning.print("VJTimer exception in VJComponentInit "+e);
				ConsoleWarning.printStackTrace(e);
			}
		 }


	/**
	 * A message on any other port, including the output port, is ignored; the delay message is
	 * cast to Long, so that port must deliver Long values.
	 */
	public void receiveMessage(Object msg, int portIndex) {
		VJPort port = getPortAt(portIndex);
		if( port == myPorts[RESET_PULSE_PORT]){
			resetCount();
		}else if( port == myPorts[SET_DELAY_PORT]){
			setDelay(((Long)msg).longValue());
		}
	}
		
    /**
     * Clamps to the minimum, for example 150 becomes 200, 200 stays 200 and 500 stays 500.
     */
    public void setDelay(long delay) {
    	synchronized(this) {
    		if( delay > MIN_DELAY)
    	        this.delay = delay;
    		else
    		    this.delay = MIN_DELAY;
    	}
    }

    public long getDelay() {
        return delay;
    }
	
    public void destroy() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }
    
    public void resetCount() {
    	synchronized(this) {
    		count = 0;
    	}
    }

    /**
     * Returns the value before incrementing, so the first tick after a reset sends 0.
     */
    long incrementCount() {
    	synchronized(this) {
    		return count++;
    	}
    }
    
    /**
     * Only one thread is started; a second call while one is running does nothing.
     */
    public void start() {
        if (timer == null) {
            timer = new Thread(this);
            timer.start();
        }
    }

    /**
     * The loop checks the field only after its sleep and send, so the thread sends one more value
     * before it ends.
     */
    public void stop() {
        timer = null;
    }

    public void run() {
        // The identity check also ends an older thread when stop and start run in quick
        // succession.
        while (timer == Thread.currentThread()) {
            try {
                // The delay is read on each pass, so a new delay takes effect on the next sleep.
                Thread.sleep(delay);
            } catch (InterruptedException e) {}
            try{
	            ports[OUTPUT_PORT].sendMessage(new Long( incrementCount() ) );
			}catch(Exception e){
				ConsoleWarning.printStackTrace(e);
			}
        }
    }
    
    /**
     * Unlike setDelay(long), this rejects values below the minimum with a warning and does not
     * clamp them, so " 350 " sets 350 but "100" leaves the delay unchanged; parse errors are
     * logged.
     */
    void setDelay(String delay){
    	try{
    		long val = Long.valueOf(delay.trim()).longValue();
    		
    		if( val >= MIN_DELAY ){
    			setDelay(val);
		    }else{
		    	ConsoleWarning.print("VJTimer: Delay must be greater than or equal to "+MIN_DELAY);
		    }
	    }catch(Exception e){
	    	ConsoleWarning.printStackTrace(e);
	    }
    }

    /**
     * True only if the trimmed text parses as a long of at least 200; null or non-numeric text
     * gives false.
     */
    boolean isValidDelay (String delay){
		try{
			return Long.valueOf(delay.trim()).longValue() >= MIN_DELAY;
	    }catch(Exception e){
	    	return false;
	    }
    }

	public VJPort[] getCustomPorts(){
		return myPorts;
	}
	
	/**
	 * Reads the codes cached by the last getDeployPorts() call, or returns -1 if there are none or
	 * i is out of range.
	 */
	public int getDeployPorts( int i ){
		if( dynamicPorts != null && i < dynamicPorts.length){
			return dynamicPorts[i];
		}
		return -1;
	}
	
	public void setDeployPorts( int i, int value ){
	}
	
	/**
	 * Lists the role code of each port beyond the static ones; with 1 static and 3 total ports,
	 * reset added before delay yields [1, 2].
	 */
	public int[] getDeployPorts( ){
		int totalPorts = getNumberOfPorts();
		int staticPorts = getNumberOfStaticPorts();	
		if( staticPorts == totalPorts ){
			return null;
		}else{
			dynamicPorts = new int[totalPorts - staticPorts];
		}
		for (int i = staticPorts; i < totalPorts; i++) {
			VJPort port = getPortAt(i);
			if( port == myPorts[RESET_PULSE_PORT] ){
				dynamicPorts[i-staticPorts] = RESET_PULSE_PORT;
			}else if( port == myPorts[SET_DELAY_PORT] ){
				dynamicPorts[i-staticPorts] = SET_DELAY_PORT;
			}
		}
		return dynamicPorts;
	}
		
	public void setDeployPorts( int [] dynamicPorts ){
		if( dynamicPorts == null ){
			return;
		}
		try{
		for (int i = 0; i < dynamicPorts.length; i++) {
			if( dynamicPorts[i] == RESET_PULSE_PORT ){
   				myPorts[RESET_PULSE_PORT] = new VJPort (this, new VJDynamicInputTransfer());
   				addDynamicPort( myPorts[RESET_PULSE_PORT] );
			}else if( dynamicPorts[i] == SET_DELAY_PORT ){
   				myPorts[SET_DELAY_PORT] = new VJPort (this, new BasicToLongInputTransfer());
   				addDynamicPort( myPorts[SET_DELAY_PORT] );
			}
		}
		}catch(Exception e){
		}
	}
}
