/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package solmetia.packn.slotsdl9;

public class CointValueBean {

	
	

	    
	    
	    
	    
	    
	
	}
