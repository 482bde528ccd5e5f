/*
 * Holds an SMS flag and a Netinfo instance and defines network, file, download and payment entry
 * points that do no work. Each void method returns at once, each int method returns 0, and
 * dspExAlloc returns false.
 */
package com.lanbevio.guardGame;

public class sznetwork {
	boolean g_bSms;
	Netinfo g_netinfo = new Netinfo();

	/**
	 * Reports failure for any pointer and size.
	 */
	boolean dspExAlloc(PTR ptr, int nSize) {
		return false;
	}

	/**
	 * Reports a size of 0 for any name.
	 */
	int dspGetFileSize(String str) {
		return 0;
	}

	void dspLoadFile(String a, String b, int x) {
	}

	void dspSaveFile(String a, String b, int x) {
	}

	void szPayConnectCB(int r, int[] params_for_this_guy_are_null) {
	}

	void GXGLibCB(int p1, int p2, int p3, int[] p4) {
	}

	void DSP_LibCB(int a, int b, int x, int[] y) {
	}

	void DSP_Download(String a) {
	}

	void DSP_Upload(String a) {
	}

	void DSP_UploadCheck(String a) {
	}

	void DSP_GetResultMsg(int a) {
	}

	void DSP_ConnectCB(int i, int h, int[] j) {
	}

	void szMakePacket(int a, byte[] b, int x) {
	}

	void DSP_Delete(short a, String b) {
	}

	void DSP_Init() {
	}

	void DSP_SaveFileList() {
	}

	void DSP_Finish() {
	}

	void szNetHostNameCB(int a, int b[]) {
	}

	void szNetSockReadCB(int a, int b, int c[]) {
	}

	void szNetSockWriteCB(int a, int b, int c[]) {
	}

	void szConnectCB(int a, int b[]) {
	}

	  void szDoMsg() {
	 
	  }
	  void szDisconnect(int x){
	  
	  }
	  void szNetSockConnectCB(int a, int b, int c[]) {
	  
	  }
	 

	  void szGoDownload() {
	  
	  }
	  void szInitPay(){
	  
	  }
	  void szLimitCheck() {
	  
	  }
	  /**
	   * The payment receive, send and close calls all report 0.
	   */
	  int szPayRecvMsg() {
	  return 0;
	  
	  }
	  int szPaySendMsg() {
	  return 0;
	  }
	  int szPayClose() {
	  return 0;
	  }
	  
	  void szItemBuy() {
	  
	  }
	  
	  void szBuySend() {
	  
	  }
	  
	  void szGoDspConnect() {
	  
	  }
	 
	  void szGoDspClose() {
	  
	  }
	  int szConnect() {
	  
	return 0;
	  }
	  int szSendMsg() {
	  return 0;
	  
	  }
	  int szReadMsg() {
	  return 0;
	  
	  }
	  void szGxgConnectCB(int a, int b, int c[]) {
	  
	  }
	  void szPaySocketConnectCB(int a, int b, int c[]) {
	  
	  }
	  
	  void szPaySocketWriteCB(int a,int b, int c[]){
		  
	  }

	  /**
	   * Each Payment operation returns 0 without reading the payment.
	   */
	  int szBuy(Payment payment) {
	  return 0;
	  }

	  int szGiftDel(Payment payment) {
	  return 0;
	  }

	  int szGiftRecv(Payment payment) {
	  return 0;
	  }

	  int szGiftSend(Payment payment) {
	  return 0;
	  }

	  int szPayConnect(Payment payment, int i) {
	  return 0;
	  }
	 };
