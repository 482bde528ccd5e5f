/* Stand-in for the billing SDK's native library megjb, which can't be had. It exports nothing:
 * CmgameApplication only loads it, and this lets that load succeed. */
int megjb_loaded = 1;
